/*
 * Prepares an Android app for a plain Maven build in two phases that hand data to each other
 * through files under the target folder. The first phase runs only when android/unpacked.stamp is
 * missing or older than pom.xml: it jetifies the copied AARs, unpacks their classes and resources,
 * and writes the sorted library packages to packages.txt. The second phase runs every time: it
 * calls aapt over the app's resources and one folder per unpacked library, then reads the
 * generated R and packages.txt to write a forwarding R for each library, and finally writes the
 * test config. rewrite is static, package-visible and touches no files.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The part of an Android build that Maven lacks, run in generate-sources:
 * jetifies the AARs that maven-dependency-plugin copied out, unpacks their classes onto the class
 * paths, copies their resources (with the rewrites Debian's aapt needs), runs aapt over the app's
 * and the libraries' resources to make the app's R and the resources APK, gives each library
 * package an R that resolves to the app's ids, and writes Robolectric's test_config.properties.
 *
 * Usage: java -cp jetifier-processor... build/AndroidPrep.java target-dir app-package framework-res.apk
 */
public class AndroidPrep {

    public static void main(String[] args) throws Exception {
        // Needs the three arguments of the usage line; base is the project folder that holds
        // pom.xml and src.
        Path target = Path.of(args[0]).toAbsolutePath();
        String appPackage = args[1];
        String frameworkRes = args[2];
        Path base = target.getParent();

        Path stamp = target.resolve("android/unpacked.stamp");
        Path libRes = target.resolve("android/res");
        Path packages = target.resolve("android/packages.txt");
        // Only the modification time of pom.xml is compared, so a change to the copied AARs alone
        // does not trigger a new unpack.
        if (!Files.exists(stamp)
                || Files.getLastModifiedTime(base.resolve("pom.xml")).compareTo(Files.getLastModifiedTime(stamp)) > 0) {
            // Clearing the whole android folder first drops jetified copies, resource folders and
            // packages.txt from an earlier run, so a removed dependency leaves no resources
            // behind.
            deleteTree(target.resolve("android"));
            Files.createDirectories(libRes);
            Set<String> libPackages = new TreeSet<>();
            // Main AARs feed classes, the per-library resource folders and the package set; test
            // AARs go to test-classes only, and the null arguments skip the resource and manifest
            // branches of unpack.
            unpack(jetify(target.resolve("aars/main"), target.resolve("android/jetified/main")),
                    target.resolve("classes"), libRes, libPackages);
            unpack(jetify(target.resolve("aars/test"), target.resolve("android/jetified/test")),
                    target.resolve("test-classes"), null, null);
            // The TreeSet writes each package once, in sorted order, one per line.
            Files.writeString(packages, String.join("\n", libPackages));
            // The stamp is written last, so a run that fails before this point leaves none and the
            // next run unpacks again.
            Files.writeString(stamp, "");
        }

        Path gen = target.resolve("generated-sources/r");
        // gen is rebuilt on every run so that an R for a package no longer listed does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -f overwrites earlier output, -m places R.java in package folders under -J, and
        // --auto-add-overlay lets a later -S folder add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // aapt gives precedence to the leftmost -S folder, so the app's own resources, added
        // first, override a library resource of the same name.
        try (Stream<Path> dirs = Files.list(libRes)) {
            // Sorted because Files.list gives no order; this keeps the library order, and so which
            // library wins a clash, the same from run to run.
            for (Path dir : dirs.sorted().toList()) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO passes aapt's messages into the build log; a non-zero exit stops the build
        // before any R is rewritten.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // The app's R keeps its nested classes open, so that each library's R can extend them.
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        // After the replace every nested class reads "public static class", while the outer
        // "public final class R" does not match, so kinds gets only nested names such as attr or
        // id.
        Matcher nested = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        List<String> kinds = new ArrayList<>();
        while (nested.find()) {
            kinds.add(nested.group(1));
        }
        for (String pkg : Files.readAllLines(packages)) {
            // Blank lines are skipped, as is the app's own package, whose R aapt has just written.
            if (pkg.isBlank() || pkg.equals(appPackage)) {
                continue;
            }
            StringBuilder lib = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String kind : kinds) {
                // For a library lib.a and app package app.b this emits "public static final class
                // id extends app.b.R.id {}", so lib.a.R.id.x resolves to the field inherited from
                // the app's R.
                lib.append("    public static final class ").append(kind).append(" extends ")
                        .append(appPackage).append(".R.").append(kind).append(" {}\n");
            }
            lib.append("}\n");
            Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, lib);
        }

        // Written on every run into test-classes with absolute paths, naming the manifest, the
        // resources APK that aapt just made, and the app's package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /** Rewrites every AAR of a folder to AndroidX names in one jetifier run. */
    private static List<Path> jetify(Path from, Path to) throws IOException {
        // The returned list holds the destination paths in sorted order; a missing source folder
        // gives an empty list and no jetifier run at all.
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(from)) {
            return out;
        }
        Files.createDirectories(to);
        Set<FileMapping> mappings = new LinkedHashSet<>();
        try (Stream<Path> aars = Files.list(from)) {
            // Only .aar files are taken, and the LinkedHashSet keeps that sorted order for the
            // copy loop below.
            for (Path aar : aars.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                Path dest = to.resolve(aar.getFileName());
                mappings.add(new FileMapping(aar.toFile(), dest.toFile()));
                out.add(dest);
            }
        }
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true,
                false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(mappings, true, false);
        for (FileMapping m : mappings) {
            // An AAR for which the processor wrote no output is copied unchanged, so every path in
            // out exists when unpack opens it.
            if (!m.getTo().exists()) {
                Files.copy(m.getFrom().toPath(), m.getTo().toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return out;
    }

    /** Puts each AAR's classes into classes, and (for main AARs) its resources under res. */
    private static void unpack(List<Path> aars, Path classes, Path res, Set<String> libPackages) throws IOException {
        Files.createDirectories(classes);
        for (Path aar : aars) {
            // The file name without .aar names the library's folder: foo-1.0.aar with entry
            // res/values/values.xml lands at res/foo-1.0/res/values/values.xml, the same
            // dir.resolve("res") folder that main passes to aapt.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().toList()) {
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    // classes.jar and every jar under libs/ are merged into one folder; a class of
                    // the same name from a later AAR replaces the earlier copy.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unzipClasses(in, classes);
                        }
                    } else if (res != null && n.startsWith("res/")) {
                        Path dest = res.resolve(name).resolve(n);
                        Files.createDirectories(dest.getParent());
                        String text;
                        try (InputStream in = zip.getInputStream(e)) {
                            byte[] bytes = in.readAllBytes();
                            // Non-XML resources such as images are written byte for byte; only XML
                            // is decoded as UTF-8 and passed through rewrite.
                            if (!n.endsWith(".xml")) {
                                Files.write(dest, bytes);
                                continue;
                            }
                            text = new String(bytes, StandardCharsets.UTF_8);
                        }
                        Files.writeString(dest, rewrite(n, text));
                    } else if (libPackages != null && n.equals("AndroidManifest.xml")) {
                        String manifest;
                        try (InputStream in = zip.getInputStream(e)) {
                            manifest = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        }
                        ZipEntry rTxt = zip.getEntry("R.txt");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        // A package is recorded only when the manifest has a package attribute and
                        // R.txt exists with a size other than zero; an unknown size of -1 also
                        // counts.
                        if (m.find() && rTxt != null && rTxt.getSize() != 0) {
                            libPackages.add(m.group(1));
                        }
                    }
                }
            }
        }
    }

    private static void unzipClasses(InputStream jar, Path classes) throws IOException {
        // The stream is left open on purpose: the caller's try block closes the entry stream it
        // wraps.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directories, META-INF entries and module descriptors are skipped; every other class
            // or resource file of the jar is merged.
            if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) {
                continue;
            }
            Path dest = classes.resolve(n);
            Files.createDirectories(dest.getParent());
            // Files.copy reads the ZipInputStream only to the end of the current entry, so the
            // loop goes on with the next one.
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The rewrites that let Debian's aapt (API 29 era) read newer library resources. */
    static String rewrite(String path, String xml) {
        if (path.startsWith("res/values")) {
            // In values files, both <id name="x"/> and <id name="x"></id> become <item type="id"
            // name="x"/>.
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A redeclared android: attribute loses its format whether format comes before or
            // after name: <attr format="color" name="android:textColor" becomes <attr
            // name="android:textColor".
            xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        } else {
            // Elsewhere, as in layouts, a reference like "@id/title" becomes "@+id/title", which
            // also declares the id when no values file does.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order puts each path before its parent, because a child path compares
            // greater than its prefix, so every folder is empty by the time it is deleted.
            for (Path p : walk.sorted((a, b) -> b.compareTo(a)).toList()) {
                Files.delete(p);
            }
        }
    }
}
