package androidx.databinding;

/** The root mapper that DataBindingUtil loads by name (normally generated). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenbetor.gad.jlrsapp.DataBinderMapperImpl());
    }
}
