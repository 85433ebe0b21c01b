package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * gson 序列化 list 时使用的 TypeToken
 */

public final  class ListTypeToken extends TypeToken<List<Object>> {
}
