// Stand-in for mp4compose's Rotation.
package com.daasuu.mp4compose;

public enum Rotation {
    NORMAL
}
