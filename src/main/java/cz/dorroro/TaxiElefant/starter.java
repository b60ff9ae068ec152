package cz.dorroro.TaxiElefant;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The process's starter service. The app keeps no state or work in it.
 */
public class starter extends Service {
/**
 * Binding is refused: onBind always returns null, so the service can only be started.
 */
@Override
public IBinder onBind(Intent intent) {
return null;
}

public static Class<?> getObject() {
return starter.class;
}
}
