# Developer aid, not run by the build: puts back on left-out.txt every file that fails to compile, until the rest compiles.
import re,subprocess
LO='left-out.txt'
for it in range(15):
    r=subprocess.run('mvn -B -o initialize kotlin:compile@compile',shell=True,capture_output=True,text=True)
    log=r.stdout+r.stderr
    open('target/dev/shrink.log','w').write(log)
    if 'BUILD SUCCESS' in log: print('OK at', it); break
    bad=set(re.findall(r'\[ERROR\] \S*/target/src-included/(\S+?\.(?:kt|java))',log))
    if not bad: print('no file errors'); print(log[-3000:]); break
    left=set(l.strip() for l in open(LO) if l.strip())
    left|={'src/main/java/'+b for b in bad}
    open(LO,'w').write(''.join(sorted(l+'\n' for l in left)))
    print(it, len(bad), sorted(bad)[:12])
