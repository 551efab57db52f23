package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl, which the data-binding
 * compiler generates in a normal build. It hands on to the app's mapper and the mappers that one
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torvirel.adrenox.DataBinderMapperImpl());
    }
}
