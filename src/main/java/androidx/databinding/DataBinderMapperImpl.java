package androidx.databinding;

/**
 * Entry point that DataBindingUtil instantiates by name: it merges the app's mapper, which in
 * turn brings in the library mappers it lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fr.obbetro.arteradio.mobile.DataBinderMapperImpl());
  }
}
