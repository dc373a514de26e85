package com.ixnotia.android.ayurvedabook.domain;

import java.io.Serializable;

/**
 * One toc entry: its name, the asset page it links to, and its index in the toc.
 */
public class Chapter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String link;
	private Integer order;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLink() {
		return link;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public Integer getOrder() {
		return order;
	}
}
