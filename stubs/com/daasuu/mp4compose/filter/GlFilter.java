// Stand-in for mp4compose's GlFilter (an OpenGL shader filter; the stand-in composer draws nothing).
package com.daasuu.mp4compose.filter;

public class GlFilter {
}
