/*
 * Declares an empty class with no fields or methods, so it holds no data.
 */
package cn.ym.melmerex.request.bean.homepage.overseas;

public class TextBean {
}
