/*
 * Starts an embedded Tomcat that serves a folder as the root web app. start builds, configures and
 * starts the server and returns it, while main serves example/ on a fixed port and blocks.
 */
package com.cj.inputtooltip;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

/**
 * <p>Starts embedded Tomcat with a folder as the root web app, so its JSP pages can use the tag
 *
 */

public class Example {

  /**
   * Serves dir at / on the port (0 picks a free one) and returns the started Tomcat
   */
  public static Tomcat start(String dir, int port) throws Exception {
    Tomcat tomcat=new Tomcat();
    tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
    tomcat.setPort(port);
    // Creating the default connector here is what opens the HTTP port, so the port has to be set
    // before this call.
    tomcat.getConnector();
    Context context=tomcat.addWebapp("", new File(dir).getAbsolutePath());
    // Under exec:java the web app must see this class path, or no .jsp is served.
    context.setParentClassLoader(Example.class.getClassLoader());
    tomcat.start();
    return tomcat;
  }

  /**
   * Serves example/ on http://localhost:8080/ until stopped
   */
  public static void main(String[] args) throws Exception {
    start("example", 8080).getServer().await();
  }
}
