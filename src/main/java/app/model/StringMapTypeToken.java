package app.model;

import java.util.HashMap;

// Gson type token for a string-to-string map.
public final class StringMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, String>> {
}
