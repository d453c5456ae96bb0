package jobs

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prinovio.loki.data.core.network.SignUpApi
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.services.AdRepository
import app.user.MeRepositoryImpl
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.DefaultProfileImagesApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/**
 * The pieces of app/main (ServiceProvider's Retrofit settings) that the jobs tests of helper testsb need,
 * against an in-process stand-in server, with one signed-up user.
 */
class JobsBGraph(uid: String = "tester", val server: StubServer = StubServer().apply { start() }) {
    private var token = ""

    /** The requests that the server has answered, as "METHOD path body". */
    val sent: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(server.url())
        .callFactory(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val body = okio.Buffer().also { request.body?.writeTo(it) }.readUtf8()
            val response = chain.proceed(request.newBuilder().header("Authorization", token).build())
            // Noted once the server has answered, so a test that sees it can read the change back.
            sent += "${request.method} ${request.url.encodedPath} $body"
            response
        }.build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .build()

    /** The signed-in user's id on the server. */
    val userId: String

    init {
        val text = { value: String -> value.toRequestBody(MultipartBody.FORM) }
        val signedUp = runBlocking {
            retrofit.create(SignUpApi::class.java)
                .signUp(text("local:$uid:google.com"), text("20"), text("female"), text(uid), null, null, null, null)
                .body()!!
        }
        token = signedUp.accessToken
        userId = signedUp.id
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    private val dir: File = Files.createTempDirectory("jobsb").toFile()
    private val storeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The app's preferences DataStore (ApplicationComponent.dataStore), in a temporary folder. */
    val store: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(scope = storeScope) { File(dir, "loki.preferences_pb") }
    }

    /** As ViewModelComponent.createMeUseCase builds it, with ServiceProvider's MeRepositoryImpl. */
    fun meUseCase() = MeUseCaseImpl(
        MeRepositoryImpl(store, AdRepository(api<MeApi>(), api<DefaultProfileImagesApi>(), Gson())), ErrorHandlerImpl())

    /** The screen's collectors: flows shared WhileSubscribed only update while one collects them. */
    private val screen = MainScope()

    fun watch(vararg flows: Flow<*>) = flows.forEach { flow -> screen.launch { flow.collect {} } }

    fun shutdown() {
        screen.cancel()
        storeScope.cancel()
        dir.deleteRecursively()
        server.shutdown()
    }
}
