/*
 * Holds a custom permission name as a string constant.
 */
package com.sd.xxlsj;

public final class Manifest {
    
    public static final class permission {
        public static final String xxlsj="getui.permission.GetuiService.com.sd.xxlsj";
    }
}
