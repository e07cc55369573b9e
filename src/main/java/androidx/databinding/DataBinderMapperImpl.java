/*
 * Registers the app package's own mapper at construction, so merged lookups can reach its layouts.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name: the app's own mapper, which brings
 * in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.co.lanrenex.DataBinderMapperImpl());
  }
}
