/*
 * Gson type token for List<Object>, used by copyList to read the copy back.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final  class ListResultToken extends TypeToken<List<Object>> {
}
