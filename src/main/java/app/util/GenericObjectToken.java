package app.util;

import com.google.gson.reflect.TypeToken;

/**
 * gson 深拷贝对象时使用的 TypeToken
 */

public final  class GenericObjectToken extends TypeToken<Object> {

}
