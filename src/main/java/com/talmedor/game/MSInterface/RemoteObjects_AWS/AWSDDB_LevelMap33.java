/*
 * Level table for ids 1676 to 1775 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap33 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap33()
    {
        super(1676, 1775);
    }
}
