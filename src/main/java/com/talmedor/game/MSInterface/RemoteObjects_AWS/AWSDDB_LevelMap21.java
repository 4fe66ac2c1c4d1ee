/*
 * Level table for ids 841 to 885 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap21 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap21()
    {
        super(841, 885);
    }
}
