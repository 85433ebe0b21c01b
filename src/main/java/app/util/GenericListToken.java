package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * gson 解析 list 时使用的 TypeToken
 */

public  final  class GenericListToken extends TypeToken<List<Object>> {
}
