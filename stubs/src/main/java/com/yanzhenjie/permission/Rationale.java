/* Stand-in for AndPermission (com.yanzhenjie.permission.Rationale): goes on with, or drops, a request after the rationale was shown. */
package com.yanzhenjie.permission;

public interface Rationale {
    void resume();

    void cancel();
}
