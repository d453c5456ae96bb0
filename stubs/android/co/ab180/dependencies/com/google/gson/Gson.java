// Stand-in for co.ab180.dependencies.com.google.gson.Gson, the copy of Gson that Airbridge's SDK
// (not served here) carries under its own package: it reads through the served Gson.
package co.ab180.dependencies.com.google.gson;

import java.lang.reflect.Type;

/** Reads JSON into an object of the given type. */
public final class Gson {

  private final com.google.gson.Gson gson = new com.google.gson.Gson();

  public <T> T fromJson(String json, Type typeOfT) {
    return gson.fromJson(json, typeOfT);
  }
}
