// Stand-in for the AndPermission library (com.yanzhenjie:permission 2.0.0-rc4, served only for
// the old support library): the granted / denied callback with the permissions concerned.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
