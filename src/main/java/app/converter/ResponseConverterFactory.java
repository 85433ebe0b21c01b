/*
 * Supplies Retrofit with Gson-based converters for both directions. Request objects are written as
 * JSON with the fixed content type, and reply bodies are read as a whole into the declared model
 * type. Both converter classes share the factory's Gson instance. The factory never returns null,
 * so any converter factory listed after it in Retrofit is never asked.
 */
package app.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器
 * 请求参数以 JSON 发送, 返回的 JSON 整体解析为接口声明的模型(含 code、msg)
 */
public class ResponseConverterFactory extends Converter.Factory {

    /**
     * Every request body gets this JSON UTF-8 content type, whatever the object type.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public final Gson gson;

    public ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a default Gson with no custom adapters or naming rules.
     */
    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Accepts every type and ignores the annotations, so one converter path handles all
        // replies.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(gson, type);
    }

    public static class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        public final Gson gson;
        public final Type type;

        public GsonResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        /**
         * The finally block closes the body even when parsing throws, so the connection is
         * released on malformed replies too.
         */
        @Override
        public T convert(ResponseBody value) throws IOException {
            // 非 JSON 对象的返回(如一段文字)在这里抛出 "Expected BEGIN_OBJECT but was STRING"
            try {
                return gson.fromJson(value.charStream(), type);
            } finally {
                value.close();
            }
        }
    }

    public static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        public final Gson gson;
        public final Type type;

        public GsonRequestBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public RequestBody convert(T value) {
            // Serialising with the declared type, not the runtime class, keeps the JSON to the
            // fields of the parameter's declared type.
            return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
        }
    }
}
