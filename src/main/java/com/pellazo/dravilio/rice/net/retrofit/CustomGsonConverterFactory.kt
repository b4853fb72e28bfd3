/*
 * Makes Retrofit parse response bodies with Gson only after checking the envelope: the body text
 * is read, its code compared with the configured success code, and only on a match is it parsed
 * into the declared type; request bodies go to the standard Gson factory built on the same Gson.
 */
package com.pellazo.dravilio.rice.net.retrofit

import com.google.gson.Gson
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.config.ConfigKeys
import com.pellazo.dravilio.rice.net.bean.response.BaseResponseNoData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 * Gson 转换；code 不等于配置的 SUCCESS_CODE 时以服务端 msg 抛出 IOException
 */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    private val delegate = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any> { body ->
        val json = body.use { it.string() }
        // The text was read once so it can be parsed twice, first as the envelope and then as the
        // target type.
        val envelope: BaseResponseNoData? = gson.fromJson(json, BaseResponseNoData::class.java)
        val successCode = AppConfig.getConfiguration<Int>(ConfigKeys.SUCCESS_CODE)
        // With no success code configured, or a body Gson parses to null such as an empty one, the
        // check is skipped; e.g. code 401 with SUCCESS_CODE 200 throws the server's msg.
        if (envelope != null && successCode != null && envelope.code != successCode) {
            throw IOException(envelope.msg)
        }
        gson.fromJson<Any>(json, type)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        fun create(): CustomGsonConverterFactory = CustomGsonConverterFactory(Gson())
    }
}
