// Stand-in for the photo picker's SelectModel: how many photos may be picked.
package com.foamtrace.photopicker;

public enum SelectModel {
    MULTI
}
