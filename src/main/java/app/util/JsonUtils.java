/*
 * Wraps fastjson parsing so that exceptions are printed instead of thrown.
 */
package app.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    public static <T> List<T> parseList(String jsonStr, Class<T> clazz) {
        // If parsing throws, this empty list is the result; otherwise the parser's list is
        // returned as it is.
        List<T> data = new ArrayList<>();
        try {
            data = JSON.parseArray(jsonStr, clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public static <T> T parseObject(String jsonStr, Class<T> clazz) {
        // Stays null when parsing throws.
        T object = null;
        try{
            object = JSON.parseObject(jsonStr, clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

}
