/*
 * Level table for ids 481 to 525 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap13 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap13()
    {
        super(481, 525);
    }
}
