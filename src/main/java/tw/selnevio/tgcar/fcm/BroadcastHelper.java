/*
 * Reports whether any installed broadcast receiver matches an intent, by asking the package
 * manager for matching receivers and checking that the list is non-empty.
 */
package tw.selnevio.tgcar.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class BroadcastHelper {
    public static boolean canResolveBroadcast(Context context,Intent intent){
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers =
                packageManager.queryBroadcastReceivers(intent, 0);
        //隱式廣播可以有很多個接收者因此集合
        return receivers!=null&&receivers.size()>0;  //判斷是否有廣播
    }
}
