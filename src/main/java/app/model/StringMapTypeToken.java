package app.model;

import java.util.HashMap;

// Gson type token for a string-to-string map.
public final class StringMapTypeToken extends kd.a_2<HashMap<String, String>> {
}
