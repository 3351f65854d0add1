/*
 * Registers a new instance of the app's own mapper on each construction, naming it in full because
 * it shares this class's simple name.
 */
package androidx.databinding;

/**
 * The mapper a data-binding build generates for the app: DataBindingUtil asks it for the binding
 * of each layout, and it hands the question to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.quaronia.accurate.weather.DataBinderMapperImpl());
    }
}
