/*
 * Builds the Retrofit instance used for API calls. The companion holds one shared Builder, and
 * build() reads that Builder's base URL and timeout each time it is called. Setters called on
 * NetRequest.builder therefore take effect only for later build() calls. Each build makes a fresh
 * OkHttp client and adds the interceptors configured in AppConfig, with the custom Gson converter.
 */
package com.pellazo.dravilio.rice.net

import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.config.ConfigKeys
import com.pellazo.dravilio.rice.loader.LoaderStyle
import com.pellazo.dravilio.rice.net.retrofit.CustomGsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class NetRequest {

    companion object{
        /**
         * Created when the companion is first used, so the AppConfig values read by the Builder
         * fields below must already be configured by then.
         */
        val builder = Builder()

        fun build(): Retrofit {

            return Retrofit.Builder()
                .client(builder.initOkHttpClient())
                .baseUrl(builder.getBaseUrl())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build()
        }

    }


    class Builder {
        /**
         * Empty string when API_HOST is not configured.
         */
        private var baseUrl: String = AppConfig.getConfiguration(ConfigKeys.API_HOST) ?: ""
        private var path = ""
        private var params: WeakHashMap<String, Any> = WeakHashMap()
        private var body = ""
        private var isShowLoading = true
        /**
         * The non-null assertion throws when the Builder is created if no LOADER_STYLE is
         * configured.
         */
        private var loaderStyle: LoaderStyle = AppConfig.getConfiguration<LoaderStyle>(ConfigKeys.LOADER_STYLE)!!
        /**
         * Taken as seconds by initOkHttpClient.
         */
        private var timeout: Long = AppConfig.timeout
        private var headers: WeakHashMap<String, String> = WeakHashMap()
        /**
         * A separate instance on AppConfig.apiHost with a fixed 5-second whole-call timeout and
         * the stock Gson converter, so none of the setters here affect it.
         */
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().callTimeout(5L, TimeUnit.SECONDS).build())
            .baseUrl(AppConfig.apiHost)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        fun setBaseUrl(url: String): Builder {
            this.baseUrl = url
            return this
        }

        fun getBaseUrl(): String {
            return baseUrl
        }

        fun setPath(path: String): Builder {
            this.path = path
            return this
        }

        fun setParam(key: String, value: Any): Builder {
            // Stores the value's toString() text, while setParams copies its values in unchanged.
            this.params[key] = value.toString()
            return this
        }

        fun setParams(params: Map<String, Any>): Builder {
            this.params.putAll(params)
            return this
        }

        fun setIsShowLoading(isShow:Boolean): Builder {
            this.isShowLoading = isShow
            return this
        }

        fun setHeader(key: String, value: Any): Builder {
            this.headers[key] = value.toString()
            return this
        }

        fun setTimeout(timeout: Long) :Builder {
            this.timeout = timeout
            return this
        }
        fun setLoaderStyle(loaderStyle: LoaderStyle):Builder {
            this.loaderStyle = loaderStyle
            return this
        }

        fun initOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // No interceptors are added when the key is absent, and listed ones are added in list
            // order.
            AppConfig.getConfiguration<ArrayList<Interceptor>>(ConfigKeys.INTERCEPTOR)?.forEach {
                builder.addInterceptor(it)
            }
            // One value covers connect, read and write, so setTimeout(10) gives 10 seconds to each
            // phase.
            return builder.connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build()
        }
    }


}
