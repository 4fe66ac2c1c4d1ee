package com.talmedor.game.MSInterface;

/**
 * Element type of the content lists that are cached and reported to onContentsList.
 */
public final class MSRemoteUserFile$FileContent{
};
