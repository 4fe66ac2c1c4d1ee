/*
 * Level table for ids 436 to 480 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap12 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap12()
    {
        super(436, 480);
    }
}
