/*
 * Turns an object's public getters into a URL query string, writing each pair as name=value with
 * the value URL-encoded in UTF-8.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class ObjectQueryBuilder {
    public ObjectQueryBuilder() {
    }

    public static String buildQueryString(Object object) {
        StringBuffer parameters = new StringBuffer();
        Class clazz = object.getClass();
        // getMethods returns public methods, inherited ones included, in no fixed order, so the
        // order of the pairs is not fixed either.
        Method[] methods = clazz.getMethods();

        try {
            int methodCount = methods.length;

            for(int i = 0; i < methodCount; ++i) {
                Method method = methods[i];
                String methodName = method.getName();
                // Each public method whose name starts with get, other than getClass, is called
                // with no arguments. If one needs arguments it throws, and since the catch is
                // outside the loop, only the pairs built so far are returned.
                if(methodName.startsWith("get") && !"getClass".equals(methodName)) {
                    Object methodValueObject = method.invoke(object, new Object[0]);
                    if(methodValueObject != null) {
                        String methodValue;
                        // Object arrays are joined with commas and skipped when empty; null values
                        // are skipped entirely.
                        if(methodValueObject instanceof Object[]) {
                            Object[] methodValueObjects = (Object[])methodValueObject;
                            if(methodValueObjects == null || methodValueObjects.length == 0) {
                                continue;
                            }

                            methodValue = "";
                            int valueCount = methodValueObjects.length;

                            for(int j = 0; j < valueCount; ++j) {
                                Object tmpObject = methodValueObjects[j];
                                methodValue = methodValue + "," + tmpObject.toString();
                            }

                            if(methodValue != null && !methodValue.isEmpty()) {
                                methodValue = methodValue.substring(1);
                            }
                        } else {
                            methodValue = methodValueObject.toString();
                        }

                        parameters.append("&");
                        // getUserName becomes userName: the character after get is lower-cased and
                        // the rest kept.
                        parameters.append(methodName.substring(3, 4).toLowerCase() + methodName.substring(4));
                        parameters.append("=");
                        parameters.append(URLEncoder.encode(methodValue, "UTF-8"));
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Drops the leading &. For example, getA returning "x y" and getIds returning {1, 2} give
        // a=x+y&ids=1%2C2, in whichever order the methods came.
        return parameters.length() != 0?parameters.substring(1):parameters.toString();
    }
}
