// Stand-in for Google Play services Tasks (not served by any registry): just what this app calls, so its code runs under Robolectric.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<T> {
    void onComplete(@NonNull Task<T> task);
}
