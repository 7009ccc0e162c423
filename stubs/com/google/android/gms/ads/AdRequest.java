/*
 * Stand-in for the Play Services ad request, which Maven Central does not serve: it only holds
 * the ad options it was built with.
 */
package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;

/**
 * Unlike the Play Services class, this stub has no keyword or test-device options, and its builder
 * only copies the four values it was given.
 */
public class AdRequest
{
	private final boolean childDirected;
	private final int gender;
	private final Date birthday;
	private final Location location;

	private AdRequest(Builder builder)
	{
		this.childDirected = builder.childDirected;
		this.gender = builder.gender;
		this.birthday = builder.birthday;
		this.location = builder.location;
	}

	public boolean isChildDirected()
	{
		return childDirected;
	}

	public int getGender()
	{
		return gender;
	}

	public Date getBirthday()
	{
		return birthday;
	}

	public Location getLocation()
	{
		return location;
	}

	public static class Builder
	{
		private boolean childDirected;
		private int gender;
		private Date birthday;
		private Location location;

		public Builder tagForChildDirectedTreatment(boolean childDirected)
		{
			this.childDirected = childDirected;
			return this;
		}

		public Builder setGender(int gender)
		{
			this.gender = gender;
			return this;
		}

		public Builder setBirthday(Date birthday)
		{
			this.birthday = birthday;
			return this;
		}

		public Builder setLocation(Location location)
		{
			this.location = location;
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest(this);
		}
	}
}
