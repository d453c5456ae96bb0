/*
 * Builds a Retrofit client against an in-process StubServer with the same snake_case Gson
 * converter, plus an interceptor that puts the current token into every request's Authorization
 * header. The test must sign up first and store the returned access token, because the character
 * calls are authorized by it. The server is shut down after each test.
 */
package com.prinovio.loki.data.core.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/** The app's API interfaces, with the converter settings of app/main/ServiceProvider.kt, against the stand-in server. */
class StubServerApiTest {
    private val server = StubServer().apply { start() }
    /**
     * Empty until sign-up, and read afresh for each request, so setting it affects every later
     * call.
     */
    private var token = ""
    private val retrofit = Retrofit.Builder().baseUrl(server.url())
        .callFactory(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", token).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .build()

    @After
    fun stop() = server.shutdown()

    private fun text(value: String) = value.toRequestBody(MultipartBody.FORM)

    @Test
    fun aSignedUpUserReadsACharacterAndFollowsIt() = runBlocking {
        val signUp = retrofit.create(SignUpApi::class.java).signUp(
            text("local:tester:google.com"), text("20"), text("female"), text("Tester"), null, null, null, null
        )
        token = signUp.body()!!.accessToken
        val characters = retrofit.create(CharactersApi::class.java)
        val before = characters.getCharacter("1")
        assertEquals("Aria", before.body()!!.name)

        characters.followCharacter("1")
        val after = characters.getCharacter("1")
        // Following character 1 must raise its follow count by exactly one on the next read.
        assertEquals(before.body()!!.followsCount + 1, after.body()!!.followsCount)
    }
}
