/*
 * Declares one method that hands a ProjectsFragment over for injection.
 */
package in.co.lanrenex.ui.home.projects;

public interface ProjectsFragment_GeneratedInjector {
  void injectProjectsFragment(ProjectsFragment projectsFragment);
}
