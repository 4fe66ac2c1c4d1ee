/*
 * Level table for ids 751 to 795 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap19 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap19()
    {
        super(751, 795);
    }
}
