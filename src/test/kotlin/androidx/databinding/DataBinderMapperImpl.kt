package androidx.databinding

/**
 * For tests while `src/main/java/androidx/databinding/DataBinderMapperImpl.java` still waits in src/pending: the app's
 * mapper (which brings in every module's) when it is built, otherwise the mappers of the modules that are. Delete this
 * file once the app's own class is in src/main.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        val app = runCatching { Class.forName("com.galnoto.guoguo.DataBinderMapperImpl") }.getOrNull()
        if (app != null) {
            addMapper(app.getDeclaredConstructor().newInstance() as DataBinderMapper)
        } else {
            addMapper(cn.calravio.login.DataBinderMapperImpl())
            addMapper(cn.calravio.gift.DataBinderMapperImpl())
            addMapper(com.bralazo.chat.DataBinderMapperImpl())
        }
    }
}
