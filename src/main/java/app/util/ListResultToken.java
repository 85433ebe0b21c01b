package app.util;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken for reading back the JSON produced by copyList.
 */
public final  class ListResultToken extends TypeToken {
}
