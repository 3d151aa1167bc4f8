/*
 * onCreate assembles an MlKitContext with an instance map and a registry of one component, then
 * publishes it under a lock as the shared instance.
 */
package mlkit;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import components.ComponentRegistry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts ML Kit with the application: the context it sets serves the application context, itself
 * and the registered components. It serves no data.
 */
public final class MlKitInitProvider extends ContentProvider {
  @Override
  public boolean onCreate() {
    MlKitContext mlKitContext = new MlKitContext();
    Map<Class, Object> instances = new HashMap<>();
    // Keyed by Context.class, so a lookup of Context yields the application context rather than
    // the provider's own.
    instances.put(Context.class, getContext().getApplicationContext());
    instances.put(MlKitContext.class, mlKitContext);
    // The registry is set before the context is published, so a reader that takes
    // MlKitContext.lock sees it with its components.
    mlKitContext.components =
        new ComponentRegistry(instances, Collections.singletonList(InstanceIdStore.COMPONENT));
    synchronized (MlKitContext.lock) {
      MlKitContext.instance = mlKitContext;
    }
    return false;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
