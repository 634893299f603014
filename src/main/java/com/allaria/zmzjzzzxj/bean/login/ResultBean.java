package com.allaria.zmzjzzzxj.bean.login;

/**
 * Data of an answer that carries nothing beyond its success flag.
 */
public class ResultBean {
}
