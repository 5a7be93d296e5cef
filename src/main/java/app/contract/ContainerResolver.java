package app.contract;

import model.symbols.l_2;

import tf.i_2;

/**
 * Maps a class identifier to a resolved entry of type i_2.a_2.
 */
public interface ContainerResolver {
    i_2.a_2 resolve(l_2 classId);
}
