package app.transcode;

import j2.h_2;

import m2.u_2;

/**
 * Converts a resource holding Z into one holding R, given h_2 options.
 */
public interface ResourceTranscoder<Z, R> {
    u_2<R> transcode(u_2<Z> resource, h_2 options);
}
