package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates: it merges the app module's mapper, which in
 * turn names the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torteren.app.DataBinderMapperImpl());
  }
}
