/*
 * TickZoneManager.of casts a ServerLevel to this interface, so every level passed there must
 * implement it.
 */
package jp.norrilor.taikun.mektimeaccel.time;

/**
 * ServerLevel側が自身のゾーンマネージャーを返すためのアクセサ.
 */
public interface TickZoneHolder
{
	TickZoneManager mektimeaccel$getZones();
}
