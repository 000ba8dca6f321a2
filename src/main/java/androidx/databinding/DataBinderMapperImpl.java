/*
 * Registers the app module's generated mapper with the merged mapper at construction, so every
 * later layout lookup goes through the merged set.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil looks up. It adds the app module's mapper; the
 * databinding-adapters mapper comes in through that mapper's collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talravio.emeapp.DataBinderMapperImpl());
  }
}
