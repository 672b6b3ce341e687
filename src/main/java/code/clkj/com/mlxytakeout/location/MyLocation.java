/*
 * Holds a device position (latitude, longitude, update time, accuracy) and a list of needed
 * permission names without duplicates. getInstance lazily creates one shared instance that callers
 * read and update.
 */
package code.clkj.com.mlxytakeout.location;

import java.util.ArrayList;
import java.util.List;

public class MyLocation {
    public double latitude;
    public double longitude;
    public long updateTime;

    /** 是否需要获得权限 */
    public boolean isNeedPermission = false;
    public float accuracy;
    /**
     * 需要获得权限的状况
     */
    private List<String> needPermission = new ArrayList<>();

    MyLocation(){};
    public MyLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private static MyLocation myLocation;
    public static MyLocation getInstance(){
        if (myLocation == null) myLocation = new MyLocation();
        return myLocation;
    }

    /**
     * Adds a name only if it is absent, so repeated reports keep one entry.
     */
    public void needPermissionsCallback(String need){
        if (!needPermission.contains(need)) needPermission.add(need);
    }

    public String[] getNeedPermissions(){
        // Returns a new array each call; changing it does not alter the list.
        String[] strings = needPermission.toArray(new String[needPermission.size()]);
        return strings;
    }

}
