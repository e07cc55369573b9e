/*
 * Builds the two API clients the app uses to talk to the server. Both share one Retrofit setup
 * with Gson conversion and a connectivity interceptor; only jsonApiService adds AuthInterceptor,
 * fed by its own PreferenceProvider. Callers must ask for one by its @Named qualifier, as no
 * unqualified ApiService is bound here.
 */
package `in`.co.lanrenex.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.BASE_URL
import `in`.co.lanrenex.data.network.interceptors.AuthInterceptor
import `in`.co.lanrenex.data.network.interceptors.NetworkConnectionInterceptor
import `in`.co.lanrenex.data.provider.PreferenceProvider
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OkHttp runs interceptors in the order added, so NetworkConnectionInterceptor sees each request
 * before AuthInterceptor. Each singleton holds its own OkHttpClient, so the two clients keep
 * separate connection pools.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    /**
     * Retrofit requires BASE_URL to end with a slash, or baseUrl throws.
     */
    private fun retrofit(client: OkHttpClient): ApiService =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    /**
     * For the calls made before there is a token: log in, sign up, OTP and password reset.
     */
    @Singleton
    @Provides
    @Named("loginApiService")
    fun provideLoginApi(): ApiService =
        retrofit(OkHttpClient.Builder().addInterceptor(NetworkConnectionInterceptor()).build())

    /**
     * For every call that needs the user's token.
     */
    @Singleton
    @Provides
    @Named("jsonApiService")
    fun provideJsonApi(@ApplicationContext app: Context): ApiService =
        retrofit(
            OkHttpClient.Builder()
                .addInterceptor(NetworkConnectionInterceptor())
                .addInterceptor(AuthInterceptor(providePrefs(app)))
                .build()
        )

    /**
     * Unscoped: each injection, and the direct call made for AuthInterceptor, gets a new
     * PreferenceProvider.
     */
    @Provides
    fun providePrefs(@ApplicationContext app: Context): PreferenceProvider = PreferenceProvider(app)
}
