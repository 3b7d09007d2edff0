// Stand-in for ExoPlayer 2's extractor factories (types only; the stand-in player reads no media).
package com.google.android.exoplayer2.extractor

interface ExtractorsFactory

class DefaultExtractorsFactory : ExtractorsFactory
