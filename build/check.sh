#!/usr/bin/env bash
# Compiles the given source files against the rest of the tree (found through -sourcepath) and
# the libraries, without annotation processing, and prints only the errors in those files.
# A quick check while classes elsewhere are still missing; `mvn test` is the real build.
# Needs `mvn -q generate-sources` to have run once (unpacked AARs and R).
# Usage: build/check.sh path/to/A.java path/to/B.java ...
set -uo pipefail
cd "$(dirname "$0")/.."
if [ ! -f target/check.classpath ] || [ pom.xml -nt target/check.classpath ]; then
    mvn -q dependency:build-classpath -Dmdep.outputFile=target/check.classpath >/dev/null
fi
out=$(mktemp -d)
javac -proc:none -nowarn -Xmaxerrs 10000 -encoding UTF-8 -d "$out" -implicit:none \
    -sourcepath "src/main/java:stubs/java:target/generated-sources/r" \
    -cp "target/classes:$(cat target/check.classpath)" "$@" 2>&1 \
    | awk -v files="$*" 'BEGIN { n = split(files, f, " "); for (i = 1; i <= n; i++) want[f[i]] = 1 }
        /^[^ ].*\.java:[0-9]+: (error|warning)/ { split($0, p, ":"); keep = (p[1] in want) }
        keep { print }'
rm -rf "$out"
