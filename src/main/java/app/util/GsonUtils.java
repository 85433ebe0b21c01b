/*
 * JSON helpers on Gson: parse a list of a given class, convert objects to and from JSON, and copy
 * objects or lists by a JSON round trip.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    public static  Gson gson = new Gson();

    /**
     * Builds the List<clazz> type at run time, so elements come back as clazz instances rather
     * than maps.
     */
    public static <T>List<T>  parseList(String json, Class<T> clazz){
        List<T> list = new ArrayList<>();

        Gson gson = new Gson();
        list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list;
    }


    public static String toJson2(Object object){
        return gson.toJson(object);
    }

    public static <T> T fromJson2(String json, Class<T> classOfT){
        Gson gson = new Gson();
        return gson.fromJson( json,classOfT );
    }

    /**
     * This method and deepCopy read the JSON back into Object types, so Gson yields generic maps,
     * lists and Double numbers instead of the source classes.
     */
    public static <T>List<T> copyList(List list){
        String listJson = new Gson().toJson(list,new ListTypeToken().getType());
        return (new Gson().fromJson(listJson,new ListResultToken().getType()));

    }

    public static <T>T deepCopy(Object src){
        Gson gson = new Gson();

        String infoJson = gson.toJson(src);

        return (gson.fromJson(infoJson,new GenericObjectToken().getType()));
    }
}
